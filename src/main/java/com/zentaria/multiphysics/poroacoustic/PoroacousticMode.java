/*
 * Declares the multiphysics mode that joins an acoustics interface and a structural interface. The
 * constructor hands a PoroacousticModeDefinition to the base class, and the factory overrides
 * supply a PoroelasticWavesModule and empty layer and node arrays. The other overrides answer
 * framework queries about the frame, licenses, variable suffixes, wavelength and automatic solver
 * settings, without state of their own.
 */
package com.zentaria.multiphysics.poroacoustic;

import com.zentaria.aco.util.AcoApplModeID;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ModeVariableSource;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.IAutoSolverSuggestion;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.nativeutil.properties.DoubleProperty;
import com.zentaria.nativeutil.properties.PropertySet;
import com.zentaria.sme.util.SmeApplModeID;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.PoroacousticModeDefinition;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.util.license.LicenseEntry;
import com.zentaria.util.license.LicenseType;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Couples the two interfaces listed by getRequiredModeIds. It contributes no feature layers or mode
 * nodes of its own.
 */
public class PoroacousticMode extends MultiphysicsMode {
   public PoroacousticMode() {
      super(new PoroacousticModeDefinition());
   }

   protected PhysicsInterfaceBase createPhysicsInterface() {
      return new PoroelasticWavesModule();
   }

   protected FeatureLayerBase[] createFeatureLayers() {
      return new FeatureLayerBase[0];
   }

   protected AppModeNode[] createAppModeNodes() {
      return new AppModeNode[0];
   }

   protected String[] getRequiredModeIds() {
      return new String[]{AcoApplModeID.c.getID(), SmeApplModeID.a.getID()};
   }

   public FrameType getDefaultFrameType() {
      return FrameType.material;
   }

   public MultiphysicsMode.MultiphysicsType getMultiphysicsType() {
      return MultiphysicsType.b;
   }

   /**
    * Ignores both the analysis and the space dimension: every combination needs the single license
    * group holding LicenseType.f.
    */
   public LicenseType[][] getLicenseRequirements(AnalysisID analysis, SDimType type) {
      return new LicenseType[][]{{LicenseType.f}};
   }

   @Override
   public String getVariableSuffix(VariableDataBase variable, String first, String second) {
      // Maps bP to "_solid" and ds to "Lame"; any other variable gets an empty string, and the two
      // string arguments never affect the result.
      if (SolidDB.Var.bP.equals(variable)) {
         return "_solid";
      } else {
         return SolidDB.Var.ds.equals(variable) ? "Lame" : "";
      }
   }

   /**
    * Always answers true and leaves the caller's list empty, so the list passed in must be
    * modifiable.
    */
   public boolean allowsPMLsForLicenses(List<LicenseEntry> licenses) {
      licenses.clear();
      return true;
   }

   /**
    * Builds v / root.freq with v read through this mode's variable source; for example v = 340 and
    * root.freq = 1000 give 0.34.
    */
   public Expression getTypicalWavelength() {
      ModeVariableSource source = new ModeVariableSource(this);
      Expression speed = new Expression(source, AcoDB.Var.v.name());
      return speed.divide("root.freq");
   }

   @Override
   public IAutoSolverSuggestion[] getAutoSolverSuggestions(Physics physics, String tag) {
      // The tag has the form study/feature
      String[] parts = tag.split("/");
      // split drops trailing empty parts, so "std1", "std1/" and "std1/eig/x" all yield null.
      if (parts.length != 2) {
         return null;
      } else {
         String operationId = physics.getModel().study(parts[0]).feature(parts[1]).getOperationID();
         Vector suggestions = new Vector();
         suggestions.addAll(Arrays.asList(super.getAutoSolverSuggestions(physics, tag)));
         Iterator iterator = suggestions.iterator();

         while(iterator.hasNext()) {
            IAutoSolverSuggestion suggestion = (IAutoSolverSuggestion)iterator.next();
            // Eigenfrequency studies give every suggestion its own new settings set with eigref =
            // 100.0, and other operations leave suggestions unchanged. The cast assumes each base
            // suggestion is an AutoSolverSuggestion.
            if (operationId.equals(ComAnalysisID.Eigenfrequency.id())) {
               PropertySet settings = new PropertySet("settings", "Settings");
               settings.registerProp(new DoubleProperty("eigref", "Eigenvalue linearization point", 100.0D));
               ((AutoSolverSuggestion)suggestion).setEigSettings(settings);
            }
         }

         return (IAutoSolverSuggestion[])suggestions.toArray(new IAutoSolverSuggestion[0]);
      }
   }
}
