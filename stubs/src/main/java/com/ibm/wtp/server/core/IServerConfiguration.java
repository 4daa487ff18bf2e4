// Stand-in for the host's server tools API: a server's configuration.
package com.ibm.wtp.server.core;

import org.eclipse.core.runtime.IPath;

public interface IServerConfiguration {
	IServerConfigurationWorkingCopy getWorkingCopy();

	IPath getConfigurationDataPath();
}
