/*
 * Wraps each Portal action with its HandlerDef so that the route metadata travels with the call.
 */
import Routes.{prefix => _prefix}
import play.core.Router.HandlerDef

package controllers.ref {

  // Handler references for the routes served by controllers.Portal
  class ReversePortal {

    /**
     * Takes no parameters, so the type list is empty.
     */
    def opensearch(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Portal.opensearch(), HandlerDef(this,"controllers.Portal","opensearch", Seq(),"GET","""""", _prefix + """portal/opensearch""")
    )
  
    /**
     * No slash separates search from $path, and .+ spans slashes. With prefix /, the request
     * /search/a/b binds path to /a/b.
     */
    def search(path:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Portal.search(path), HandlerDef(this,"controllers.Portal","search", Seq(classOf[String]),"GET","""""", _prefix + """search$path<.+>""")
    )
  
    def index(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Portal.index(), HandlerDef(this,"controllers.Portal","index", Seq(),"GET","""""", _prefix + """portal""")
    )
  
  }

}
