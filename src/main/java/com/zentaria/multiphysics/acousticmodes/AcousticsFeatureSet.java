/*
 * Lists the coupling features that the acoustics–structure mode adds and the entities they apply
 * to. addFeatures adds one PressureAcousticsFeature bound to the two interface IDs. getDomainNames
 * maps entity dimension to feature names for full-dimension domains and for boundaries one
 * dimension lower. createDomainSpec and createFieldDerivative supply a result spec and a field
 * derivative, both tied to the structural interface.
 */
package com.zentaria.multiphysics.acousticmodes;

import com.zentaria.aco.util.AcoApplModeID;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.DomainClassifier;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.FeatureSetBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.ResultFeatureProvider;
import com.zentaria.applapi.fields.FieldDerivativeBase;
import com.zentaria.sme.util.SmeApplModeID;
import com.zentaria.solid.features.sme.SmeFieldDerivative;
import com.zentaria.solid.features.sme.SmeInterface;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.SolidDB;

import java.util.List;

public class AcousticsFeatureSet extends FeatureSetBase {
  protected void addFeatures(List<PhysicsFeatureBase> mpFeatures, MultiphysicsMode mpappl) {
    // The IDs are passed in the same order that AcousticsMultiphysicsMode.getRequiredModeIds lists
    // them.
    mpFeatures.add(new PressureAcousticsFeature(mpappl, AcoApplModeID.f.getID(), SmeApplModeID.a.getID()));
  }
  
  /**
   * Picks names by entity dimension. With a maximum space dimension of 3, domCount 3 gives the
   * single domain name. domCount 2 gives the three boundary names unless the classifier matches
   * type h. Every other case, including a boundary that matches h, returns null.
   */
  protected String[] getDomainNames(MultiphysicsMode mpAppl, DomainType domType, int domCount) {
    DomainClassifier domClassifier = mpAppl.getDomainClassifier();
    if (domCount == mpAppl.getSDimMax())
      return new String[] { AcoDB.Res.aR.name() }; 
    if (domCount == mpAppl.getSDimMax() - 1)
      if (!domClassifier.matches(domType, DomainType.h, domCount))
        return new String[] { AcoDB.Res.aJ.name(), SolidDB.Res.aM.name(), AcoDB.Res.b.name() };  
    return null;
  }
  
  protected ResultFeatureProvider.Spec[] createDomainSpec(ApplEnvironment appl) {
    // The spec name is "d" followed by the structural interface's short name, and it is sized to
    // the model's maximum space dimension. All four trailing flags are false.
    ResultFeatureProvider.Spec spec = new ResultFeatureProvider.Spec(this, SolidDB.Res.bo.name(), "d" + (new SmeInterface(appl)).getShortName(), appl.getSDimMax(), false, false, false, false);
    return new ResultFeatureProvider.Spec[] { spec };
  }
  
  protected FieldDerivativeBase createFieldDerivative(ApplEnvironment appl) {
    // The anonymous subclass overrides isEnabled to return true, so the inherited check is never
    // used.
    return new SmeFieldDerivative(appl) {
        public boolean isEnabled() {
          return true;
        }
      };
  }
}
