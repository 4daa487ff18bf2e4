// Stand-in for the host's J2C resource model: the factory of resource objects.
package com.ibm.ejs.models.base.resources;

public interface ResourcesFactory {
	J2EEResourcePropertySet createJ2EEResourcePropertySet();

	ConnectionPool createConnectionPool();

	J2EEResourceProperty createJ2EEResourceProperty();
}
