/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/** The mode setup of an interface, under the host's other name. */
public class MultiphysicsResourceProvider extends MultiphysicsModeSetup {
}
