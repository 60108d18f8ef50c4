/*
 * Declares a class with no members or behavior.
 */
package com.soldemex.core.helper

class VpnFilterHelper
