/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.inputs.material;

import com.zentaria.applapi.ChildFeatureNode;

/** The settings node of a feature's material. */
public class MaterialInput implements ChildFeatureNode {
}
