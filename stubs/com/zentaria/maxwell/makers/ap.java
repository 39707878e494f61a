/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.maxwell.makers;

import com.zentaria.applapi.l;

/** One of the host's Maxwell variable makers, under its short host name: a plain stand-in that defines nothing. */
public class ap implements l {
}
