// Stand-in for the host's J2C resource model: the factory of J2C adapters and connection factories.
package com.ibm.ejs.models.base.resources.j2c.impl;

import com.ibm.ejs.models.base.resources.j2c.J2CConnectionFactory;
import com.ibm.ejs.models.base.resources.j2c.J2CResourceAdapter;

public class J2cFactoryImpl {
	public J2CConnectionFactory createJ2CConnectionFactory() {
		return new J2CConnectionFactory();
	}

	public J2CResourceAdapter createJ2CResourceAdapter() {
		return new J2CResourceAdapter();
	}
}
