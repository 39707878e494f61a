package com.zentaria.multiphysics.deposition;

import com.zentaria.model.param.ParamActivator;

/**
 * Activation condition on a setting's value: the settings it is given to are active while the named
 * parameter holds a value, such as cdep while any deposited species is listed.
 */
public class ParamValueActivator extends ParamActivator {
    public ParamValueActivator(String param) {
        super(param, new String[0]);
    }
}
