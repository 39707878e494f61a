package com.zentaria.multiphysics.plasma;

/**
 * PlasmaApplMode with ccpMode "dc" instead of "ccp". PlasmaTransientMode uses it as its interface.
 */
public class DcPlasmaMode extends PlasmaApplMode
{
    @Override
    protected String ccpMode()
    {
        return "dc";
    }
}
