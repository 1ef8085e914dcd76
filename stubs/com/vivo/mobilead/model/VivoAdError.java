// Stand-in for the vivo ad SDK's error report; the app only names the type.
package com.vivo.mobilead.model;

public class VivoAdError {
}
