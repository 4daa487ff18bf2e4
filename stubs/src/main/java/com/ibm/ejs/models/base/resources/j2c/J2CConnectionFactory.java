// Stand-in for the host's J2C resource model: a J2C connection factory.
package com.ibm.ejs.models.base.resources.j2c;

import com.ibm.ejs.models.base.resources.ConnectionPool;
import com.ibm.ejs.models.base.resources.J2EEResourcePropertySet;

public class J2CConnectionFactory {
	private String jndiName;
	private String name;
	private ConnectionPool connectionPool;
	private J2EEResourcePropertySet propertySet;

	public String getJndiName() {
		return jndiName;
	}

	public void setJndiName(String jndiName) {
		this.jndiName = jndiName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setConnectionPool(ConnectionPool connectionPool) {
		this.connectionPool = connectionPool;
	}

	public J2EEResourcePropertySet getPropertySet() {
		return propertySet;
	}

	public void setPropertySet(J2EEResourcePropertySet propertySet) {
		this.propertySet = propertySet;
	}
}
