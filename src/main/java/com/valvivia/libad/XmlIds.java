/*
 * Holds two int constants with the 0x7f0f prefix, numbered 0 and 1 in declaration order.
 */
package com.valvivia.libad;

public final class XmlIds {

	public static final int network_security_config = 0x7f0f0000;
	public static final int remote_config_defaults = 0x7f0f0001;

}
