/*
 * Wraps a BuildURLs instance created along with each configuration object.
 */
package com.veldelia.app.data;

public class BuildConfigurations {
	public BuildURLs buildURLs=new BuildURLs();
}
