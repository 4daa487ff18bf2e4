// Stand-in for the host's server tools API: a server's delegate.
package com.ibm.wtp.server.core.model;

public interface IServerDelegate {
}
