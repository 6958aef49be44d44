/* Stand-in for the billing SDK's native library (libmegjb.so): CmgameApplication only loads it. */
