// Stand-in for the host's property group API: tells groups from properties.
package com.ibm.propertygroup.api;

public class PropertyHelper {
	public static boolean isPropertyGroup(IPropertyDescriptor descriptor) {
		return descriptor instanceof IPropertyGroup;
	}
}
