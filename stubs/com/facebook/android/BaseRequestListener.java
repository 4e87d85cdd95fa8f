package com.facebook.android;

/** Stand-in for Facebook's base request listener. */
public abstract class BaseRequestListener implements AsyncFacebookRunner.RequestListener
{
}
