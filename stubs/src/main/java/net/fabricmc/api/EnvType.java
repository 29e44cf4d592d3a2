// Stand-in for Fabric Loader's EnvType (host, not rebuilt): only the members this mod names.
package net.fabricmc.api;

public enum EnvType {
	CLIENT,
	SERVER
}
