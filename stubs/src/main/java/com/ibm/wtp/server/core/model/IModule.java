// Stand-in for the host's server tools API: a module of the workspace.
package com.ibm.wtp.server.core.model;

public interface IModule {
	String getName();
}
