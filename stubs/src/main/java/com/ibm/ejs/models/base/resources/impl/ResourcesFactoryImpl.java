// Stand-in for the host's J2C resource model: the factory of resource objects.
package com.ibm.ejs.models.base.resources.impl;

import com.ibm.ejs.models.base.resources.ConnectionPool;
import com.ibm.ejs.models.base.resources.J2EEResourceProperty;
import com.ibm.ejs.models.base.resources.J2EEResourcePropertySet;
import com.ibm.ejs.models.base.resources.ResourcesFactory;

public class ResourcesFactoryImpl implements ResourcesFactory {
	public J2EEResourcePropertySet createJ2EEResourcePropertySet() {
		return new J2EEResourcePropertySet();
	}

	public ConnectionPool createConnectionPool() {
		return new ConnectionPool();
	}

	public J2EEResourceProperty createJ2EEResourceProperty() {
		return new J2EEResourceProperty();
	}
}
