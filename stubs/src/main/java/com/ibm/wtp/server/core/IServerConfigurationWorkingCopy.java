// Stand-in for the host's server tools API: the working copy of a server's configuration.
package com.ibm.wtp.server.core;

import com.ibm.wtp.server.core.model.IServerConfigurationDelegate;

public interface IServerConfigurationWorkingCopy {
	IServerConfigurationDelegate getDelegate();
}
