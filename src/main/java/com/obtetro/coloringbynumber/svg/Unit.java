/*
 * Enumerates the measurement units a length value can carry, percentage included as one constant.
 */
package com.obtetro.coloringbynumber.svg;

public enum Unit
{
   px,
   em,
   ex,
   in,
   cm,
   mm,
   pt,
   pc,
   percent
}
