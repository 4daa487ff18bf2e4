// Stand-in for the host's server tools API: a server.
package com.ibm.wtp.server.core;

import com.ibm.wtp.server.core.model.IServerDelegate;

public interface IServer {
	IServerConfiguration getServerConfiguration();

	IServerDelegate getDelegate();

	byte getServerState();
}
