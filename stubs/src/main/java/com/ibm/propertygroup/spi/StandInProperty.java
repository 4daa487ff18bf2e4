// Stand-in for the host's property group API: one property that the user entered.
package com.ibm.propertygroup.spi;

import com.ibm.propertygroup.api.IPropertyDescriptor;
import com.ibm.propertygroup.api.IPropertyType;

public class StandInProperty implements IPropertyDescriptor {
	private String name;
	private String value;
	private boolean required;
	private IPropertyType type;

	public StandInProperty(String name, String value, boolean required, IPropertyType type) {
		this.name = name;
		this.value = value;
		this.required = required;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public boolean isRequired() {
		return required;
	}

	public IPropertyType getType() {
		return type;
	}
}
