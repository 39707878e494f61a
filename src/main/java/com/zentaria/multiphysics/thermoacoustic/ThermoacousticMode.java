/*
 * Physics interface for the thermoacoustic–solid coupling. It plugs in ThermoacousticInterfaceList
 * as the feature definition, ThermoacousticSpeedFilter to adjust variables, ThermoacousticResults
 * for the default plots, the mode name tas and the default studies. renameFields rewrites the
 * field map so displacement and velocity get new fields named u_solid and u_fluid in the spatial
 * frame. All other fields pass through unchanged.
 */
package com.zentaria.multiphysics.thermoacoustic;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ApplField;
import com.zentaria.applapi.FeatureSetBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.PhysicsStudiesBase;
import com.zentaria.applapi.ResultsProvider;
import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.applapi.IPhysicsStudies;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.physics.util.StudyUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class ThermoacousticMode extends PhysicsInterfaceBase
{
  protected FeatureSetBase createPhysicsDefinition(MultiphysicsMode mode)
  {
    return new ThermoacousticInterfaceList();
  }
  
  
  protected MultiphysicsModeSetup createModeSetup(MultiphysicsMode mode)
  {
    return new ThermoacousticSpeedFilter();
  }
  
  
  protected ResultsProvider createOutputFactory(ApplEnvironment envAppl)
  {
    return new ThermoacousticResults();
  }
  
  
  protected String getModeName()
  {
    return "tas";
  }
  
  
  protected void renameFields(ApplEnvironment envAppl, Map<String, IApplField> fields)
  {
    // Copying into a LinkedHashMap keeps the original map's iteration order, and refilling the
    // cleared caller's map from the copy puts the entries back in that order while keeping the
    // caller's map object.
    Map<String, IApplField> fieldsCopy = new LinkedHashMap<String, IApplField>();
    fieldsCopy.putAll(fields);
    fields.clear();
    
    // Keys are matched against the toString() of these two quantities.
    IPhysicalQuantity displacement  = PhysicalQuantityID.DISPLACEMENT;
    IPhysicalQuantity velocity = PhysicalQuantityID.VELOCITY;
    
    for (Map.Entry<String, IApplField> entry : fieldsCopy.entrySet())
    {
      // An entry keyed by displacement or velocity has its old field dropped and replaced by a new
      // ApplField in the model's application mode, carrying the quantity's description and the
      // spatial frame. The name is u_solid for displacement and u_fluid for velocity. Other
      // entries are copied as they are, so a map without either key comes back unchanged.
      if (entry.getKey().equals(displacement.toString()))
        fields.put(displacement.toString(), 
                   new ApplField(envAppl.getModelApplMode(), 
                                                                            "u_solid", 
                                                                            displacement.descr(), 
                                                                            displacement, 
                                                                            FrameType.spatial));
      else if (entry.getKey().equals(velocity.toString()))
        fields.put(velocity.toString(), 
                   new ApplField(envAppl.getModelApplMode(), 
                                                                            "u_fluid", 
                                                                            velocity.descr(), 
                                                                            velocity, 
                                                                            FrameType.spatial));
      else
        fields.put(entry.getKey(), entry.getValue());
    }
  }
  
  
  
  protected IPhysicsStudies createStudies(ApplEnvironment envAppl)
  {
    PhysicsStudiesBase studies = new PhysicsStudiesBase(envAppl);
    StudyUtil.addDefaultStudies(studies);
    return studies;
  }
}
