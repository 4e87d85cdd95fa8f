package com.openfeint.api;

/** Stand-in for OpenFeint's delegate, which the game makes with no methods. */
public abstract class OpenFeintDelegate
{
}
