/* Stand-in for libgame.so, the game's native library (the C++ game and Cocos2d-x engine),
   which is not here. It holds nothing: it only lets System.loadLibrary("game") succeed. */
