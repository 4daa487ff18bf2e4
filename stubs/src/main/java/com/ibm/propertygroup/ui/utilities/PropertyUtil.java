// Stand-in for the host's property group API: reads a property's value, required flag and type.
package com.ibm.propertygroup.ui.utilities;

import com.ibm.propertygroup.api.IPropertyDescriptor;
import com.ibm.propertygroup.api.IPropertyType;
import com.ibm.propertygroup.spi.StandInProperty;

public class PropertyUtil {
	public static String getValueAsString(IPropertyDescriptor descriptor) {
		return ((StandInProperty) descriptor).getValue();
	}

	public static boolean isRequired(IPropertyDescriptor descriptor) {
		return ((StandInProperty) descriptor).isRequired();
	}

	public static IPropertyType getPropertyType(IPropertyDescriptor descriptor) {
		return ((StandInProperty) descriptor).getType();
	}
}
