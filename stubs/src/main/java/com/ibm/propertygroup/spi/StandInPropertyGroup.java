// Stand-in for the host's property group API: one group of properties.
package com.ibm.propertygroup.spi;

import com.ibm.propertygroup.api.IPropertyDescriptor;
import com.ibm.propertygroup.api.IPropertyGroup;

public class StandInPropertyGroup implements IPropertyGroup {
	private String name;
	private IPropertyDescriptor[] properties;

	public StandInPropertyGroup(String name, IPropertyDescriptor[] properties) {
		this.name = name;
		this.properties = properties;
	}

	public String getName() {
		return name;
	}

	public IPropertyDescriptor[] getProperties() {
		return properties;
	}
}
