// Stand-in for the host's J2C resource model: a connection pool's settings.
package com.ibm.ejs.models.base.resources;

public class ConnectionPool {
	private long connectionTimeout;
	private int maxConnections;
	private int minConnections;

	public void setConnectionTimeout(long connectionTimeout) {
		this.connectionTimeout = connectionTimeout;
	}

	public void setMaxConnections(int maxConnections) {
		this.maxConnections = maxConnections;
	}

	public void setMinConnections(int minConnections) {
		this.minConnections = minConnections;
	}
}
