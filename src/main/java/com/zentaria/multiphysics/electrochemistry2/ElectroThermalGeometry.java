/*
 * Adds environment-level default variables for the coupling and no mode variables. Only 2D planar
 * models get a default of "1[m]" for BFCDB.Var.L; axisymmetric 2D models and every other dimension
 * get nothing.
 */
package com.zentaria.multiphysics.electrochemistry2;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.applapi.features.DefaultVariable;
import com.zentaria.bfc.util.BFCDB;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.util.exceptions.FlException;

import java.util.ArrayList;

public class ElectroThermalGeometry extends MultiphysicsModeSetup {
  protected void addModeVariables(ArrayList<ResourceBase> resources, MultiphysicsMode applmode) {
  }

  protected void addEnvironmentFeatures(ArrayList<ResourceBase> resources, ApplEnvironment env) throws FlException {
    int nSpaceDim = env.getNSDims();
    if ((nSpaceDim == 2) && (!env.getSDimType().isAxi()))
      resources.add(new DefaultVariable(BFCDB.Var.L, "1[m]", env, new SDimType[0]));
  }
}
