/*
 * Wraps the Assets.at action and its route metadata in a HandlerRef.
 */
import Routes.{prefix => _prefix}
import play.core.Router.HandlerDef

package controllers.ref {

  // Handler references for the routes served by controllers.Assets
  class ReverseAssets {

    /**
     * The .+ pattern spans slashes, so public/css/a.css yields file css/a.css. path is not in the
     * pattern.
     */
    def at(path:String, file:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Assets.at(path, file), HandlerDef(this,"controllers.Assets","at", Seq(classOf[String], classOf[String]),"GET", """""", _prefix + """public/$file<.+>""")
    )
  
  }

}
