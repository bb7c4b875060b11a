/* Stand-in for the native game (the Cocos2d-x engine and its C++ scenes, which call FashionTailor's
   static methods through JNI): an empty library, so that System.loadLibrary("cocos2dcpp") succeeds. */
