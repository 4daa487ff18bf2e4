// Stand-in for the host's J2C resource model: a set of resource properties.
package com.ibm.ejs.models.base.resources;

import java.util.List;
import java.util.Vector;

public class J2EEResourcePropertySet {
	private List resourceProperties = new Vector();

	public List getResourceProperties() {
		return resourceProperties;
	}
}
