package com.tools.color.layout.info;

public final class R {
  private R() {
  }

  public static final class id {
    public static int layerBound = 2131362525;

    public static int layoutFillColor = 2131362527;

    public static int layoutHighlight = 2131362528;

    public static int layoutMask = 2131362529;

    public static int layoutRoot = 2131362530;

    public static int layoutSpreadAnim = 2131362531;

    private id() {
    }
  }

  public static final class layout {
    public static int color_layout = 2131558448;

    private layout() {
    }
  }
}
