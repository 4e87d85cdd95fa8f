package com.facebook.android;

/** Stand-in for Facebook's login dialog error. */
public class DialogError extends Exception
{
}
