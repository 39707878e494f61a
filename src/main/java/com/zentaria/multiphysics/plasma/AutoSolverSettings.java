/*
 * Builds automatic solver suggestions for the plasma interface by filling PropertyGroup containers
 * with solver keys and defaults, then handing each container to an AutoSolverSuggestion. Each of
 * the four private configure methods writes one category: time, nonlinear, linear or advanced.
 * applyStandardSettings runs all four. applyMagneticSettings runs the time, linear and advanced
 * steps, skips configureNonlinSettings, and instead sets segregated variable-group settings built
 * from the active physics features and the maximum space dimension. All methods are static and
 * keep no state between calls.
 */
package com.zentaria.multiphysics.plasma;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.maxwell.util.MaxwellDB;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.automodeling.VarGrpNLSettings;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.nativeutil.properties.BooleanProp;
import com.zentaria.nativeutil.properties.DoubleProp;
import com.zentaria.nativeutil.properties.IntegerProp;
import com.zentaria.nativeutil.properties.PropertyGroup;
import com.zentaria.nativeutil.properties.StringProp;
import com.zentaria.transport.util.PlasmaDB;

import java.util.Iterator;
import java.util.Vector;

public class AutoSolverSettings
{
	
	//Configure Time Settings
	private static void configureTimeSettings(AutoSolverSuggestion autoSolverSuggestion,Physics physics,String physGroupTag,ApplEnvironment runTime) {
		  //define settings container for time settings
		  PropertyGroup tset = new PropertyGroup("Time Settings", "Time Settings");
		  //define the "Time" settings
		  tset.registerProp(new StringProp("estrat", "Error_estimation", "exclude"));
		  // The absolute and relative tolerances are both 0.001, and the absolute tolerance method
		  // is set to unscaled below.
		  tset.registerProp(new DoubleProp("atolglobal", "Absolute tolerance",0.001));
		  tset.registerProp(new DoubleProp("rtol", "Relative tolerance",0.001));
		  tset.registerProp(new StringProp("timemethod", "Time method", "bdf"));
		  // This flag switches on the manual initial time step, and initialstepbdf supplies its
		  // value of 1e-13.
		  tset.registerProp(new BooleanProp("initialstepbdfactive", "Manual Initial Timestep",true));
		  tset.registerProp(new DoubleProp("initialstepbdf", "Initial time step",1e-13));
		  tset.registerProp(new StringProp("atolglobalmethod", "Absolute tolerance method", "unscaled"));
		  // Caps the BDF order at 2.
		  tset.registerProp(new IntegerProp("maxorder", "Maximum BDF order", "2"));
		  //register changes with a suggestion object
		  autoSolverSuggestion.setTimeSettings(tset);
		 }
	
	//Configure Nonlin Settings
	    private static void configureNonlinSettings(AutoSolverSuggestion autoSolverSuggestion,Physics physics,String physGroupTag,ApplEnvironment runTime) {
		  	//define the settings container for nonlinear settings
	        PropertyGroup nset = new PropertyGroup("Nonlin Settings", "Nonlin Settings");
	        // This single key is registered under the fullycoupled nonlinear type.
	        nset.registerProp(new StringProp("jtech", "Jacobian update", "once"));
	        autoSolverSuggestion.setNlinSsettings(IAutoSolverSuggestion.NlinType.fullycoupled, nset);
	    }
	    
	  
	  //Configure Advanced Settings
	  private static void configureAdvancedSettings(AutoSolverSuggestion autoSolverSuggestion, Physics physics, String physGroupTag, ApplEnvironment runTime) {
	        PropertyGroup asettings = new PropertyGroup("Advanced settings", "Advanced Settings");
	        asettings.registerProp(new BooleanProp("matherr", "Stop_when_undefined_mathematical_operation_is_detected", false));
	        // complexfun and nullfun are added only when the application mode ID equals the name
	        // of PlasmaDB.Res.aG. Every other mode gets just the matherr flag, set to false.
	        if (runTime.getApplModeID().equals(PlasmaDB.Res.aG.name())){
	        asettings.registerProp(new BooleanProp("complexfun", "Complex", true));
	        asettings.registerProp(new StringProp("nullfun", "Null function", "flnullorth"));
	        }
	        autoSolverSuggestion.setAdvancedSettings(asettings);
	    }
	  
	    //Configure Linear Settings
	   private static void configureLinSettings(AutoSolverSuggestion autoSolverSuggestion,Physics physics,String physGroupTag,ApplEnvironment runTime) {
		  	//define settings container for linear settings
	        PropertyGroup lsett = new PropertyGroup("Lin Settings", "Lin Settings");
	        lsett.registerProp(new StringProp("linsolver", "Linear Solver", "pardiso"));
	        // The pardiso key is wrapped in a LinSetting labelled Direct and stored as the main
	        // linear setting.
	        autoSolverSuggestion.setLinSettings(IAutoSolverSuggestion.LinType.main, new IAutoSolverSuggestion.LinSetting("Direct", lsett));
	    }

   
  
	  /**
	   * The four calls don't depend on each other's output, because no configure method reads back
	   * from the suggestion. Each one only builds its own group and passes it to a setter.
	   */
	  public static void applyStandardSettings(AutoSolverSuggestion autoSolverSuggestion, Physics physics, String tag, ApplEnvironment runTime) {
			configureTimeSettings(autoSolverSuggestion,physics,tag,runTime);
			configureNonlinSettings(autoSolverSuggestion,physics,tag,runTime);
			configureLinSettings(autoSolverSuggestion,physics,tag,runTime);
			configureAdvancedSettings(autoSolverSuggestion,physics,tag,runTime);  
		}
	  
	  
	  
	  //Magnetic Settings
	  public static void applyMagneticSettings(AutoSolverSuggestion autoSolverSuggestion,Physics physics,String tag,ApplEnvironment runTime){
		  
		  // This call must come before getTimeSettings below, which reads the time group back from
		  // the suggestion so the complex flag can be added to it.
		  configureTimeSettings(autoSolverSuggestion, physics, tag, runTime);
		  
		  //Allow complex numbers in the time settings
		  BooleanProp boolProp = new BooleanProp("complex", "Allow_complex_numbers",true);
		  PropertyGroup tset = autoSolverSuggestion.getTimeSettings();
		  tset.registerProp(boolProp);
		  
		  // For each feature with ID MaxwellDB.Res.q that is active for MaxwellDB.Var.cj, builds a
		  // two-variable group. It holds the scoped magnetic vector potential and pr + "Coil" +
		  // the feature's r string, so an r value of 1 gives pr + "Coil1".
		  for (Iterator it = physics.feature().iterator(); it.hasNext();){
			  PhysicsFeature physicsFeature = (PhysicsFeature)it.next();
			  if (physicsFeature.getApplfeatureID().equals(MaxwellDB.Res.q.name()) && physicsFeature.isActive(MaxwellDB.Var.cj.name())){
				  VarGrpNLSettings coilGroup = null;
				  Vector<String> vguvars = new Vector<String>();
				  String pr = physics.shortXmeshScopeDot();
				  vguvars.add(pr + PhysicalQuantityID.MAGNETICVECTORPOTENTIAL.varName());
				  vguvars.add(pr + "Coil" + physicsFeature.getString(MaxwellDB.Res.r.name()));
				  coilGroup = new VarGrpNLSettings(vguvars.toArray(new String[0]));
				  
				  // The group's own segregated step runs one iteration, while the step set on the
				  // suggestion just below asks for two.
				  PropertyGroup inner1 = new PropertyGroup("segstep","Segregated step");
				  inner1.registerProp(new IntegerProp("subiter","Number_of_iterations", 1));
				  inner1.registerProp(new StringProp("subjtech","Jacobian_update", "onevery"));
				  inner1.registerProp(new StringProp("subtermconst","Termination_technique", "tol"));
				  coilGroup.setSegStepSettings(inner1);
				  
				  //Use variable group defined for changes
				  autoSolverSuggestion.setVarGrpSolverSettings(new VarGrpNLSettings[] {coilGroup});
				  
					  //configure step settings for variable group coupling
					  PropertyGroup segstepsettings = new PropertyGroup("segstep","Segregated step");
					  // This outer step is set on the suggestion itself rather than on the group,
					  // and it is set again for every matching feature.
					  segstepsettings.registerProp(new IntegerProp("subiter","Number_of_iterations", 2));
					  autoSolverSuggestion.setSegStepSettings(segstepsettings);
				  
			  }  
		  }
		  //settings for three dimensions
		  if (runTime.getSDimMax() == 3){
			  // Applies only to models whose maximum space dimension is 3. It builds one group
			  // from the scoped vector potential plus one variable per cd feature that is active
			  // for aB.
			  VarGrpNLSettings vset = null;
			  String pr = physics.shortXmeshScopeDot();
			  Vector<String> v = new Vector<String>();
			  v.add(pr + PhysicalQuantityID.MAGNETICVECTORPOTENTIAL.varName());
			  	  
			  for (Iterator it2 = physics.feature().iterator(); it2.hasNext();){
				  PhysicsFeature physFeat = (PhysicsFeature)it2.next();
				  // Each matching feature adds pr + "ed" + "_" + its r string. Two features with r
				  // values 1 and 2 add ed_1 and ed_2, which gives a three-variable group.
				  if (physFeat.getApplfeatureID().equals(MaxwellDB.Res.cd.name())){
					  String pid = "_" + physFeat.getString(MaxwellDB.Res.r.name());
					  if (physFeat.isActive(MaxwellDB.Var.aB.name()))
						  v.add(pr + MaxwellDB.Var.ed.name() + pid);  
				  }
			  }
			  vset = new VarGrpNLSettings(v.toArray(new String[0]));
			  
			  PropertyGroup inner2 = new PropertyGroup("segstep","Segregated step");
			  inner2.registerProp(new IntegerProp("subiter","Number_of_iterations", 1));
			  vset.setSegStepSettings(inner2);
			  
			  PropertyGroup segstepsettings = new PropertyGroup("segstep","Segregated step");
			  segstepsettings.registerProp(new IntegerProp("subiter","Number_of_iterations", 2));
			  // In a 3D model that also has an active q feature, this call comes after the calls
			  // made in the loop above.
			  autoSolverSuggestion.setVarGrpSolverSettings(new VarGrpNLSettings[] {vset});
			  //register segregated step
			  autoSolverSuggestion.setSegStepSettings(segstepsettings);			  
		  }
		  
		  // The linear and advanced settings are identical to those in applyStandardSettings.
		  configureLinSettings(autoSolverSuggestion, physics, tag, runTime);
		  configureAdvancedSettings(autoSolverSuggestion,physics,tag,runTime);
	  }
}
