package com.dalbelio.doodlefarm_free.moregames.utils.modifiers;

public class BaseModifier {
  /* Empty constructor */
  public BaseModifier() {

  }

  /* Base get method for our class */
  public float get(final float atT) {
    // Identity mapping: the input parameter is returned unchanged, so a plain BaseModifier leaves
    // t as is.
    return atT;
  }

  public BaseModifier clone() {
    return new BaseModifier();
  }
}
