// Stand-in for the host's connector model: a connector's license.
package com.ibm.etools.jca;

public class License {
	private String description;
	private Boolean required;

	public void setDescription(String description) {
		this.description = description;
	}

	public void setRequired(Boolean required) {
		this.required = required;
	}
}
