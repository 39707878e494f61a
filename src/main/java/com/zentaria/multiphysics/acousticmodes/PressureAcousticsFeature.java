/*
 * Couples pressure acoustics and solid mechanics on boundaries through two child loads: an
 * acoustic boundary load that always reports EXCLUSIVE, and a structural boundary load in override
 * group b with no sub-features. The feature serves as its own single mode node and feature layer
 * and has no child feature nodes. defineVariables introduces the ApiVar.a outward-normal variable
 * and a right-hand-side am term built from it and the displacement. addWeakTerms adds the
 * force-weighted coupling term for each component, and getStudyContributions builds the displayed
 * pressure and stress equations.
 */
package com.zentaria.multiphysics.acousticmodes;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.EquationBuilder;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.MultiphysicsCouplingFeature;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.OutwardNormalAssignOrZero;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.ModeVariableSource;
import com.zentaria.applapi.VariableSource;
import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.model.applapi.IApplFeature;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.solid.equations.aco.PressureAcousticsEquation;
import com.zentaria.solid.features.acoustics.AcousticBoundaryLoad;
import com.zentaria.solid.features.sme.StructuralBCFeature;
import com.zentaria.solid.features.sme.StructuralBoundaryLoad;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.solid.util.SolidExpressionUtil;
import com.zentaria.util.license.LicenseType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PressureAcousticsFeature extends MultiphysicsCouplingFeature 
implements FeatureLayerBase, AppModeNode{

	public PressureAcousticsFeature(MultiphysicsMode mm, String str_aco,
									String str_sme) {
		super(AcoDB.Res.b, mm, new PhysicsFeatureBase[]{new AcousticBoundaryLoad(mm.getSubMode(str_aco))
		 {
            public IApplFeature.Type getType(){
              return IApplFeature.Type.EXCLUSIVE;
         }
		 },
		      new StructuralBoundaryLoad(mm.getSubMode(str_sme)) {
		          public StructuralBCFeature.OverrideGroup[] getOverrideGroups() {
		            return (new StructuralBCFeature.OverrideGroup[]{ 
	                      StructuralBCFeature.OverrideGroup.b
	                });
		          }

				public PhysicsFeatureBase[] createFeatures(
						ApplEnvironment environ) {
					return new PhysicsFeatureBase[0];
				}
		      }
		  });
	}
	
	  protected void addModeNodes(PhysicsFeature physicsFeature, ApplEnvironment env, List<AppModeNode> nodes)
	  {
	    // The list passed in is emptied before this feature is added, so any nodes the caller
	    // placed there are discarded and this feature is the only node.
	    nodes.clear();
	    nodes.add(this);
	  }
	  
	  protected void collectFeatureLayers(PhysicsFeature physicsFeature, ApplEnvironment env, List<FeatureLayerBase> layers)
	  {
	    // Follows the same pattern as addModeNodes: any layers collected earlier are dropped, and
	    // only this feature remains.
	    layers.clear();
	    layers.add(this);
	  }
	  
	  protected void collectChildFeatures(List<ChildFeatureNode> nodes)
	  {
	    // The list is emptied and nothing is added, so the feature exposes no child feature nodes.
	    nodes.clear();
	  }

	public LicenseType[] licenseRequirements() {
		return new LicenseType[0];
	}

	public DomainType[] getDomainTypes(int sdim, ApplEnvironment env) {

		    DomainType[] t = {
		        DomainType.l
		    };
		    return t;
		}
	
	/**
	 * The LinkedHashMap keeps pressure before displacement in iteration order, and both fields map
	 * to DomainType.c. The keys are new arrays, which hash by identity, so a lookup with a
	 * different array of equal contents will not find them.
	 */
	public Map<String[], DomainType[]> getFieldDomainMap(PhysicsFeature physicsFeature) {
		    LinkedHashMap map = new LinkedHashMap();
		    String press_select = PhysicalQuantityID.PRESSURE.fieldName();
		    String disp_select = PhysicalQuantityID.DISPLACEMENT.fieldName();
		      
		    map.put(new String[]{ press_select }, new DomainType[]{ DomainType.c });
		    map.put(new String[]{ disp_select }, new DomainType[]{ DomainType.c });

		    
		    return map;
 }
	
	  public String[] getOverwrites(IApplMode applMode, int sdim)
	  {
	    // The result lists the first child feature's entries before the second's.
	    return (String[])com.zentaria.util.methods.ArrayUtil.concat(new String[][] { this.childFeatures[0].getOverwrites(applMode, sdim), 
	      this.childFeatures[1].getOverwrites(applMode, sdim) });

	  }
	  
	  public String[] getOverwrittenBy(IApplMode applMode, int sdim)
	  {
	    return (String[])com.zentaria.util.methods.ArrayUtil.concat(new String[][] { this.childFeatures[0].getOverwrittenBy(applMode, 
	      sdim), this.childFeatures[1].getOverwrittenBy(applMode, sdim) });
	  }
	  
	  public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature)
	  {
	    PhysicalVariable displ_var = model.physicalVariable(PhysicalQuantityID.DISPLACEMENT, new String[0]);
	    // With no displacement field, nothing is defined here, so the ApiVar.a and am variables
	    // exist only when a displacement variable is present.
	    if (displ_var != null) {
	      VariableSource outward_normal = new OutwardNormalAssignOrZero(env, new String[] { 
	        PhysicalQuantityID.PRESSURE.fieldName() }).withPrefix("root.");
	      com.zentaria.applapi.variables.Expression outward_normal_expr = new com.zentaria.applapi.variables.Expression(model.getSpaceDimension(), outward_normal, 
	        VariableDB.ApiVar.a.name(), 
	        com.zentaria.applapi.variables.Expression.DEFAULT_KIND);
	      com.zentaria.applapi.util.ExprFunctions.register(outward_normal_expr);
	      
	      // Builds a description such as descr_xyz#(x,y,z) for coordinates x, y and z: each name
	      // is followed by a comma, and the final comma is cut off before the closing parenthesis
	      // is added. With no coordinate names, the cut removes the opening parenthesis instead.
	      String[] src_names = model.getSpaceDimension().getCoordNames();
	      String val_desc = VariableDB.ApiVar.a.descr() + "_xyz#(";
	      for (String src_name : src_names) {
	        val_desc = val_desc + src_name + ",";
	      }
	      val_desc = val_desc.substring(0, val_desc.length() - 1) + ")";
	      VariableInfo info = model.variableInfo().description(val_desc);
	      // val_desc is reused: the coordinate text went to description above, and the text from
	      // describe is passed to descriptions.
	      val_desc = com.zentaria.applapi.util.ExprFunctions.describe(outward_normal_expr, VariableDB.ApiVar.a.descr());
	      info.descriptions(val_desc);
	      // The normal is wrapped in treatasconst and defined only on the feature's selection.
	      com.zentaria.applapi.variables.Expression pressureExpression = model.defineVariable(VariableDB.ApiVar.a, 
	        outward_normal_expr.apply("treatasconst"), feature.selection(), info);
	      // hG is built in the material frame, and its dimensions are then set to the spatial
	      // frame before the dot product with the normal.
	      com.zentaria.applapi.variables.Expression displacement = new com.zentaria.applapi.variables.Expression(
	        env.getSDim(FrameType.material), new ModeVariableSource(env), SolidDB.Var.hG.name(), 
	        com.zentaria.applapi.variables.Expression.DEFAULT_KIND);
	      displacement.setDimensions(new SpaceDimension[] { env.getSDim(FrameType.spatial) });
	      
	      // am is the negated dot product of the normal and the displacement. For example, a
	      // normal of (0,0,1) and a displacement of (0,0,2e-6) give -2e-6. am is added as a
	      // right-hand side and is excluded from plots.
	      com.zentaria.applapi.variables.Expression value = pressureExpression.dot(displacement);
	      model.defineVariable(com.zentaria.solid.util.AcoDB.Var.am, value.negate(), feature
	        .selection(), model.variableInfo().add(true).doPlot(false).rightHandSide(true));
	    }
	  }
	  public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feature)
	  {
	    // The weak term is aA times ApiVar.a, multiplied by the edge factor on edges (edim 1) of
	    // non-axisymmetric models, then dotted with the displacement.
	    com.zentaria.applapi.variables.Expression force = model.variable(AcoDB.Var.aA);
	    
	    com.zentaria.applapi.variables.Expression pressureExpression = model.variable(VariableDB.ApiVar.a);
	    
	    pressureExpression = force.times(pressureExpression);
	    if ((feature.getEdim() == 1) && (!env.isAxisymmetric()))
	    {
	      com.zentaria.applapi.variables.Expression edgeTest = SolidExpressionUtil.edgeFactor(model, env, feature);
	      
	      pressureExpression = pressureExpression.times(edgeTest);
	    }
	    // The displacement dimensions are switched to the spatial frame only for the dot product
	    // and restored in finally, so the shared variable keeps its original frames afterwards,
	    // even if a call in between throws.
	    PhysicalVariable displ_var = model.physicalVariable(PhysicalQuantityID.DISPLACEMENT, new String[0]);
	    SpaceDimension[] oldSpace = displ_var.getDimensions();
	    try {
	      displ_var.setDimensions(new SpaceDimension[] { env.getSDim(FrameType.spatial) });
	      pressureExpression = pressureExpression.dot(displ_var.toExpression());
	      // One weak term is added for each component DOF found in the material frame at the
	      // feature's entity dimension, all on the feature's selection.
	      SpaceDimension[] comp_dofs = com.zentaria.applapi.ComponentUtil.getComponents(feature, model
	      .getModelComponent(), new SpaceDimension[] { env.getSDim(FrameType.material)
	      }, feature.getEdim());
	      
	      for (SpaceDimension cDof : comp_dofs) {
	        model.addWeakTerm(pressureExpression, feature.selection(), cDof);
	      }
	    }
	    finally {
	      displ_var.setDimensions(oldSpace);
	    }
	  }
	  public void defineBoundaryVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {}

	  @Override
	  public StudyContributions getStudyContributions(StudyFeature studyFeature, PhysicsFeature physicsFeature, ApplEnvironment appEnv)
	  {
	    StudyContributions contributions = new StudyContributions();
	    
	    //Pressure Equation
	    EquationBuilder pressure_negativeTerm = new EquationBuilder();
	    // The right side of the pressure equation is a minus sign grouped with the combined
	    // ApiVar.a and hG symbols, set equal to the acoustic equation text.
	    pressure_negativeTerm.beginGroup().append("-").combine(VariableDB.ApiVar.a.symbol(), 
	    	    SolidDB.Var.hG.symbol()).endGroup();
	    
	    EquationBuilder pressureEquation = new EquationBuilder();
	    pressureEquation.equation(PressureAcousticsEquation.build(null, studyFeature, appEnv).toString(), pressure_negativeTerm
	      .toString());
	    contributions.add(pressureEquation);
	    
	    //Stress Equation
	    EquationBuilder stressEquation = new EquationBuilder();
	    // The stress line reads sigma combined with ApiVar.a, then " = ", then the negated aA
	    // symbol followed by ApiVar.a.
	    stressEquation.combine("\\sigma", VariableDB.ApiVar.a.symbol()).append(" = ");
	    EquationBuilder strainPart = new EquationBuilder(AcoDB.Var.aA.symbol()).append(VariableDB.ApiVar.a.symbol());
	    strainPart.negate();
	    stressEquation.append(strainPart);
	    contributions.add(stressEquation);
	    
	    return contributions;
	  }
}
