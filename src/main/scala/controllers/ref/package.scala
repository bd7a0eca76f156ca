package controllers

import play.core.Router.HandlerDef

/** Lets the ref files' seven-argument HandlerDef calls (Play 2.2's form) build against Play 2.3. */
package object ref {
  implicit class HandlerDefOf(companion: HandlerDef.type) {
    def apply(ref: AnyRef, controller: String, method: String, parameterTypes: Seq[Class[_]],
              verb: String, comments: String, path: String): HandlerDef =
      HandlerDef(ref.getClass.getClassLoader, "", controller, method, parameterTypes, verb, comments, path)
  }
}
