/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.OutputFactory;

/** The results and plots of an interface, under another of its host names. */
public class DefaultPlotSet extends OutputFactory {
}
