/*
 * Defines the depositing electrode surface feature and builds the set of subfeatures for a
 * boundary selection. Which subfeatures are created depends on whether the application has a
 * concentration field and on whether the model has more than one space dimension. The class
 * registers itself as the feature layer, the child node and the mode node. It declares two table
 * parameters, cdep and cs, and each new row in either table gets a default name that is unique
 * across all depositing electrode features. During variable definition, every row of those tables
 * becomes one surface-concentration variable on the feature's selection.
 */
package com.zentaria.multiphysics.deposition;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.FeatureDefinitionBase;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.util.FeatureSelectionFilter;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.bfc.features.ElectrodeBoundaryFeature;
import com.zentaria.bfc.features.ElectrodeKinetics;
import com.zentaria.bfc.features.ElectrodeSurfaceFeature;
import com.zentaria.model.applapi.IApplMode;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.events.ModelEventManager;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.param.VectorSpec;
import com.zentaria.model.selections.ISelectionFilter;
import com.zentaria.multiphysics.electrodeposition.ArrayValueFeature;
import com.zentaria.multiphysics.electrodeposition.BaseConcentrationFeature;
import com.zentaria.multiphysics.electrodeposition.ConcentrationFeature;
import com.zentaria.multiphysics.electrodeposition.DepositingElectrodeReactionFeature;
import com.zentaria.multiphysics.electrodeposition.ElectrodeChargeFeature;
import com.zentaria.multiphysics.electrodeposition.ElectrodeFluxFeature;
import com.zentaria.multiphysics.electrodeposition.ElectrodeReactionRateFeature;
import com.zentaria.multiphysics.electrodeposition.ElectrodeSelectionFeature;
import com.zentaria.multiphysics.electrodeposition.ElectrodeSpeciesFeature;
import com.zentaria.multiphysics.util.MultiphysicsDB.Res;
import com.zentaria.multiphysics.util.MultiphysicsDB.Var;
import com.zentaria.nativeutil.properties.PropAnnotationInfo.TableAnnotation;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.transport.features.species.resources.DescribedResource;
import com.zentaria.transport.studies.TransportStudyContributions;
import com.zentaria.transport.util.MassTransportDB;
import com.zentaria.util.classes.AnnotationLabel;
import com.zentaria.util.classes.FlStringList;
import com.zentaria.util.license.LicenseType;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class DepositingElectrodeSurfaceInterface extends FeatureDefinitionBase implements FeatureLayerBase, ChildFeatureNode, AppModeNode {
    public DepositingElectrodeSurfaceInterface(MultiphysicsMode parent) {
        this(new DescribedResource(parent, Res.DepositingElectrodeSurface), parent, new ElectrodeSurfaceFeature(parent), new com.zentaria.physics.features.DefaultBoundaryFeature(parent));
    }
    
    /**
     * Copies the base resource names and appends the parent's frame resource names, so lookups see
     * both lists.
     */
    public DepositingElectrodeSurfaceInterface(ResourceDataBase resource, MultiphysicsMode parent, PhysicsFeatureBase... physicsFeatures) {     
          super(resource, parent, physicsFeatures);
          FlStringList depRes = new FlStringList(this.resourceNames);
          depRes.addAll(parent.getFrameUtil().getFrameResourceNames(parent));
          this.resourceNames = depRes.toArray();
    }
    
    /**
     * The class implements all three node interfaces, so this hook and the two below each register
     * the object itself.
     */
    @Override
    protected void collectFeatureLayers(PhysicsFeature parent, ApplEnvironment env, List<FeatureLayerBase> featureList) {
        featureList.add(this);
    }

    @Override
    protected void collectChildFeatures(List<ChildFeatureNode> nodes) {
        nodes.add(this);
    }

    @Override
    protected void addModeNodes(PhysicsFeature parent, ApplEnvironment env, List<AppModeNode> nodes) {
        nodes.add(this);
    }

    @Override
    public PhysicsFeatureBase[] createFeatures(ApplEnvironment appl) {

        Vector<PhysicsFeatureBase> vec = new Vector<>();
        
        // True only for the external variant, whose resource name is ExternalDepositingElectrode;
        // the flag is passed as the last argument to whichever kinetics object is built below.
        boolean isEnvironment = getResourceName().equals(Res.ExternalDepositingElectrode.name());
        
        // When the application's field IDs include the concentration field, the
        // concentration-aware kinetics and ConcentrationFeature are used; otherwise the plain
        // ElectrodeKinetics and BaseConcentrationFeature are used.
        boolean isLinked = com.zentaria.util.methods.ArrayUtil.contains(appl.getFieldIDs(), PhysicalQuantityID.CONCENTRATION.fieldName());
        MultiphysicsMode mode = (MultiphysicsMode)appl;
        if(isLinked) {
            vec.add(new DepositingElectrodeReactionFeature(mode, new com.zentaria.bfc.features.concentration.ConcentrationElectrodeKinetics(appl, false, isEnvironment)));
        }
        else {
            vec.add(new DepositingElectrodeReactionFeature(mode, new ElectrodeKinetics(appl, false, isEnvironment)));
        }
        vec.add(new ElectrodeBoundaryFeature(appl));
        if(isLinked) {
            vec.add(new ConcentrationFeature(appl));
        }
        else {
            vec.add(new BaseConcentrationFeature(appl));
        }
        vec.add(new ElectrodeSpeciesFeature(mode));
        vec.add(new ArrayValueFeature(appl));
        // For example, a 1D model gets five subfeatures, while a 2D or 3D model gets nine, because
        // these four are added only when getSDimMax() is greater than 1.
        if(appl.getSDimMax() > 1) {
            vec.add(new ElectrodeFluxFeature(mode));
            vec.add(new ElectrodeReactionRateFeature(mode));
            vec.add(new ElectrodeChargeFeature(mode));
            vec.add(new ElectrodeSelectionFeature(appl));
        }
        return vec.toArray(new PhysicsFeatureBase[0]);
    }
    
    @Override
    protected String[] getRequiredTags(IApplMode appMode, int index) {
        Vector<String> resources = new Vector<>();
        resources.add(MassTransportDB.Res.bo.name());
        resources.add(VariableDB.ApiRes.D.name());
        resources.add(Res.DepositingElectrodeReaction.name());
        // The aM tag is required under the same dimension condition that adds the four extra
        // subfeatures in createFeatures.
        if (appMode.getSDimMax() > 1) {
            resources.add(MassTransportDB.Res.aM.name());
        }
        return resources.toArray(new String[0]);
    }
   
    /**
     * Visits every direct child returned by getFeature() and calls setDefault(false) on each one.
     */
    public void postCreateInit(PhysicsFeature feature) {
        Iterator<PhysicsFeature> iter = feature.getFeature().iterator();

        while(iter.hasNext()) {
            PhysicsFeature n = iter.next();
            n.setDefault(false);
        }

    }
    
    @Override
    public LicenseType[] licenseRequirements() {
        // Returns an empty array, so no license type is listed for this feature.
        return new LicenseType[0];
    }

    @Override
    public DomainType[] getDomainTypes(int index, ApplEnvironment env) {
        return new DomainType[]{DomainType.g};
    }

    /**
     * Restricts the selection to PhysicsDB.Res.as entities, with entity dimensions ranging from
     * the feature's edim to edim + 1.
     */
    public ISelectionFilter getSelectionFilter(Physics physics, PhysicsFeature feature) {
        return new FeatureSelectionFilter(physics, feature, new String[]{PhysicsDB.Res.as.name()}, false, feature.getEdim(), feature.getEdim() + 1);
    }
    
    @Override
    public void defineBoundaryVariables(Appl2Model appl2Model, ApplEnvironment appEnv, PhysicsFeature feat) {
        // The cs variables use Var.cs's own description, while the cdep variables below take
        // theirs from a DescribedResource built from the environment.
        defineSurfaceVariables(Var.cs, appl2Model, appEnv, feat, Var.cs.descr());

    	DescribedResource dv = new DescribedResource(appEnv, Var.cdep);
    	defineSurfaceVariables(Var.cdep, appl2Model, appEnv, feat, dv.descr());
    }
    
    /**
     * Each row of the named table parameter yields one variable, named by the row's first column
     * with the physics scope prefix. For example, row {"cs1"} with a scopeDot() of "p." gives
     * "p.cs1", tagged as a surface concentration, announced, and grouped under the aU description
     * + "#cs1". An empty table defines no variables.
     */
    private void defineSurfaceVariables(Var variable, Appl2Model appl2Model, ApplEnvironment appEnv, PhysicsFeature feat, String descr) {
    	String[][] species = feat.getParamValue(variable.name()).getValue();
    	for(String[] s : species) {
    		String varName = appEnv.getModelApplMode().scopeDot() + s[0];
    		PhysicalVariable var = new PhysicalVariable(appEnv.getFrame(appl2Model.getFrameType()), varName);
    		int iD = appl2Model.getVariableId(varName);
    		String group = MassTransportDB.Res.aU.descr()+"#"+s[0];
    		VariableInfo physVarInfo = appl2Model.variableInfo(iD).id(PhysicalQuantityID.SURFACECONCENTRATION).announce(true).description(descr).group(group);
            appl2Model.defineVariable(var, feat.selection(), physVarInfo);
    	}
    }
    
    /**
     * No weak terms are contributed here; this override is empty, as are setupDependencies and
     * finalizeSettings below.
     */
    @Override
    public void addWeakTerms(Appl2Model appl2Model, ApplEnvironment appEnv, PhysicsFeature feat) {
    }

    @Override
    public void setupDependencies(FeatureSettings settings, ApplEnvironment env) {
    }

    @Override
    public void setDefaults(FeatureSettings settings, ApplEnvironment env) {
        // The dependent variable for the cdep entry is named "cdep" by default.
        settings.setVariableName(Var.cdep.name(), "cdep");
    }
    
    @Override
    public void setupGroups(FeatureSettings settings, ApplEnvironment env) {
    	// Puts both tables in one collapsed group and adds a hidden section titled with the af
    	// description.
    	settings.addGroup("Dependent_variables", new String[] {Var.cdep.name(), Var.cs.name()}).collapsed();
    	settings.addSection(PhysicsDB.Var.af.descr()).annotate().hidden();
    }
    
    @Override
    public void defineParams(FeatureSettings settings, ApplEnvironment env) {
        // The deposit surface concentration variable
    	TableAnnotation cdep = new TableAnnotation(new String[]{new DescribedResource(env, Var.cdep).descr()}).editable().resizable().columnWidth(150).nameSupplier(new UniqueVariableNameSupplier(env, Var.cdep, Res.DepositingElectrodeSurface.name(), Res.ExternalDepositingElectrode.name()));
        // The cdep table is shown and enabled, like the cs table below.
        cdep.setEnabled(true);
        // The property label and the column header both come from the environment-described cdep
        // resource, whereas cs below uses Var.cs.descr() directly.
        settings.addVectorProperty(Var.cdep.name(), new VectorSpec(0, new DescribedResource(env, Var.cdep).descr())).annotate().table(cdep).label((new AnnotationLabel()).withLabel(new DescribedResource(env, Var.cdep).descr()));
        
        // The surface concentration variable
        TableAnnotation cs = new TableAnnotation(new String[]{Var.cs.descr()}).editable().resizable().columnWidth(150).nameSupplier(new UniqueVariableNameSupplier(env, Var.cs, Res.DepositingElectrodeSurface.name(), Res.ExternalDepositingElectrode.name()));        
        settings.addVectorProperty(Var.cs.name(), new VectorSpec(0, Var.cs.descr())).annotate().table(cs).label((new AnnotationLabel()).withLabel(Var.cs.descr()));            
    }
    
    @Override
    public void finalizeSettings(FeatureSettings settings, ApplEnvironment env) {
    }

    @Override
    protected void registerEventHandler(ModelEventManager modelEvMan, ApplEnvironment env, PhysicsFeature feat) {
        super.registerEventHandler(modelEvMan, env, feat);
        // On top of the base handlers, adds a ParamEventHook that is built from the cdep parameter
        // name, given twice, and this feature.
        feat.getEventHooks().add(new com.zentaria.applapi.util.ParamEventHook(Var.cdep.name(), feat, Var.cdep.name()));
    }
    
    // Setup plot variable
    @Override
    public void defineVariables(Appl2Model appl2Model, ApplEnvironment appEnv, PhysicsFeature feat) {
        // Defines the af plot variable as the text of the cg expression on the feature selection,
        // and marks it with doPlot(false).
        Expression v = appl2Model.getExpression(MassTransportDB.Var.cg); 
        appl2Model.definePlotVariable(PhysicsDB.Var.af, v.asString(), feat.selection(), appl2Model.newVariableInfo().doPlot(false));
    }
    
    @Override
    public StudyContributions getStudyContributions(StudyFeature studyFeat, PhysicsFeature physFeat, ApplEnvironment appEnv) {
        // Study handling goes to TransportStudyContributions, with both boolean options turned
        // off.
        return new TransportStudyContributions(appEnv, studyFeat, false, false, physFeat);
    }
}
