package com.zentaria.multiphysics.deposition;

import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.ParamValue;
import com.zentaria.model.internal.events.MultiphysicsEvent;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.param.ParamSpec;

/**
 * Keeps a feature's per-reaction parameter tables the same length and order as the reaction list
 * of the enclosing physics interface.
 */
public class DepositingElectrodeEventHandler {    
	/**
	 * Upkeep feature param values for variables like the surface concentration depending
	 * on the appearance and the order of the reactions in the containing physics interface.
	 */
    public static void handleMultiphysicsEvent(MultiphysicsEvent ev, PhysicsFeature feature, VariableDataBase var, VariableDataBase[] others) {
        // Only PREMULTIPHYSICS events are handled, and other events return before anything is
        // muted.
        if(!ev.getEventType().equals(MultiphysicsEvent.EventType.PREMULTIPHYSICS)) return;      
        // Events are muted while the parameters are rewritten, so these changes do not raise
        // further events. They are unmuted again at the end.
        feature.getApplmode().getApp().muteMultiphysicsEvents(true);

        // The physics interface is the container of the feature's container.
        PhysicsFeature physIntf = (PhysicsFeature) feature.getContainer().getContainer();

    	// The physics interface reaction container has created/deleted reactions, do the same to our feature params.
        if(ev.getProvider() != null && ev.getProvider().equals(physIntf)) {
        	ParamValue parValueIntfC = physIntf.getParamValue(var.name()); // Parameter value of physics interface container.
            String[][] val = parValueIntfC.getValue();               
            int nReactions = parValueIntfC.length();
            
            ParamValue parValueIntf = feature.getParamValue(var.name());
            
            // Add default values for the added source.
            for(VariableDataBase v : others) {
            	ParamValue feVal = feature.getParamValue(v.name());
                ParamSpec spec = feature.getSpec(v.name());
            	int nLocReact = feVal.length();

            	// Add default values.
            	if(nReactions > nLocReact) {
					// When the list grows, existing rows stay in place and the new tail rows are
					// filled with the first default row. For example, 2 rows with 3 reactions
					// keeps rows 0 and 1 and gives row 2 the default.
					String[][] sChg = feVal.getValue();
					String[][] sChgN = new String[nReactions][];
					String[] varSource = new String[nReactions];
					int j = 0;
					for(String[] row : sChg) {
						sChgN[j] = row;
						varSource[j] = v.symbol();
						++j;
					}
					while(j < sChgN.length) {
						sChgN[j] = spec.getDefault()[0];
						varSource[j++] = v.symbol();
					}
					feVal.set(sChgN, spec);
    			}
            	// Remove legacy source values.
				else if(nReactions < nLocReact) {
					// parValueIntf still holds the old reaction list here, because it is
					// overwritten only after this loop. A row is kept while its old reaction
					// matches the new one at j - offset, and each mismatch drops the row. Old
					// [r1,r2,r3] with new [r1,r3] keeps r1 and r3 and drops r2.
					String[][] oldVal = parValueIntf.getValue(); // Old values.
					String[][] sChg = feVal.getValue();
					String[][] sChgN = new String[nReactions][];
					String[] varSource = new String[nReactions];
					int j = 0;
					int offset = 0;
					// With no reactions left, every row is dropped and the table becomes empty.
					if(nReactions > 0) {
						// Loop through all sources and add old values which reference the same index string. 
						for(String[] row: sChg) {
							if(j - offset < sChgN.length &&  oldVal[j][0].equals(val[j - offset][0])) {
								sChgN[j - offset] = row;
								varSource[j - offset] = v.symbol();
							}
							else {
								++offset;
							}
							++j;
						}
					}
					feVal.setValue(sChgN);
				}
            }
            // The feature's copy of the reaction list is updated last because the shrink branch
            // above reads the old list.
            parValueIntf.setValue(val);              
        }
        
        // Modifications of this feature take over the values of the physics interface container.
        if(ev.getProvider() != null && ev.getProvider().equals(feature)) {
        	ParamValue parValueIntfC = physIntf.getParamValue(var.name()); // Parameter value of physics interface container.
            String[][] val = parValueIntfC.getValue();               

            ParamValue parValueIntf = feature.getParamValue(var.name());

            // Add default values for the added source.
            for(VariableDataBase v : others) {
                ParamSpec spec = feature.getSpec(v.name());
                // The other tables are reset to one default row per container reaction only when
                // the feature's own list is empty or "0".
                if(parValueIntf.length() == 0 || parValueIntf.get().equals("0")) {
                	ParamValue feVal = feature.getParamValue(v.name());
                	int n = parValueIntfC.length();
            		String[][] vals = new String[n][];
					String[] varSource = new String[n];
					
					int j = 0;
            		while(j < vals.length) {
            			vals[j] = spec.getDefault()[0];
            			varSource[j++] = v.symbol();
            		}
            		feVal.set(vals, spec);
            	}
            }
            // The feature always takes over the container's reaction list.
            parValueIntf.setValue(val);              
        }
        feature.getApplmode().getApp().muteMultiphysicsEvents(false);
    }
}
