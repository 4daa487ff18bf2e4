// Stand-in for the host's connector model: a resource adapter's config property.
package com.ibm.etools.jca;

public class ConfigProperty {
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
