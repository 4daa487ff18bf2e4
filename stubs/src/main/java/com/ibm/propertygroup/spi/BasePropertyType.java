// Stand-in for the host's property group API: a property type with an identifier and a default value.
package com.ibm.propertygroup.spi;

import com.ibm.propertygroup.api.IPropertyType;

public class BasePropertyType implements IPropertyType {
	private int propertyTypeIdentifier;
	private Object defaultValue;

	public BasePropertyType(int propertyTypeIdentifier, Object defaultValue) {
		this.propertyTypeIdentifier = propertyTypeIdentifier;
		this.defaultValue = defaultValue;
	}

	public int getPropertyTypeIdentifier() {
		return propertyTypeIdentifier;
	}

	public Object getDefaultValue() {
		return defaultValue;
	}
}
