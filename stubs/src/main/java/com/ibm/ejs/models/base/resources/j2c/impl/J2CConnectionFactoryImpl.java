// Stand-in for the host's J2C resource model: the J2C connection factory that the factory creates.
package com.ibm.ejs.models.base.resources.j2c.impl;

import com.ibm.ejs.models.base.resources.j2c.J2CConnectionFactory;

public class J2CConnectionFactoryImpl extends J2CConnectionFactory {
}
