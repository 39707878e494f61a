package com.zentaria.multiphysics.plasma;

/**
 * PlasmaApplMode with getModeName "dc" instead of "ccp". PlasmaTransientMode uses it as its interface.
 */
public class DcPlasmaMode extends PlasmaApplMode
{
    @Override
    protected String getModeName()
    {
        return "dc";
    }
}
