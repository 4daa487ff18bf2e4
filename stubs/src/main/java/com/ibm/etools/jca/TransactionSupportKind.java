// Stand-in for the host's connector model: the transaction support kinds of a connector.
package com.ibm.etools.jca;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TransactionSupportKind {
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(new TransactionSupportKind[] {
		new TransactionSupportKind("NoTransaction"),
		new TransactionSupportKind("LocalTransaction"),
		new TransactionSupportKind("XATransaction")}));

	private String name;

	private TransactionSupportKind(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
