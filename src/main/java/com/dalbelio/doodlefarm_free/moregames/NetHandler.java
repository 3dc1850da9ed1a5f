/*
 * Callback receiving a finished request's body bytes and status code.
 */
package com.dalbelio.doodlefarm_free.moregames;

public interface NetHandler
{

  public void newResponse(byte[] result, int code);
}
