/*
 * Adds no members; inherits SiecPhysicsBase's result variables and plot name.
 */
package com.zentaria.multiphysics.liion;

public class LiionPhysicsProperties extends com.zentaria.multiphysics.siec.SiecPhysicsBase
{

}
