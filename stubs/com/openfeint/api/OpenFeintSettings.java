package com.openfeint.api;

/** Stand-in for OpenFeint's settings: the game's name and its keys. */
public class OpenFeintSettings
{
	public final String name, productKey, productSecret, appId;

	public OpenFeintSettings(String name, String productKey, String productSecret, String appId)
	{
		this.name = name;
		this.productKey = productKey;
		this.productSecret = productSecret;
		this.appId = appId;
	}
}
